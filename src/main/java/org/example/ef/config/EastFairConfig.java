/*
 * Registers an EastFairService bean built from Spring's StringRedisTemplate and the bound
 * EastFairProperties, and enables those properties so that Spring can inject them into the factory
 * method.
 */
package org.example.ef.config;

import org.example.ef.service.EastFairService;
import org.example.ef.service.impl.EastFairServiceImpl;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * 自动配置类
 */
@Configuration
@EnableConfigurationProperties(EastFairProperties.class)
public class EastFairConfig {

    /**
     * Spring resolves both parameters from the context, so a StringRedisTemplate bean must exist
     * or context startup fails.
     */
    @Bean
    public EastFairService eastFairService(StringRedisTemplate redisTemplate, EastFairProperties eastFairProperties) {
        return new EastFairServiceImpl(redisTemplate, eastFairProperties);
    }

}

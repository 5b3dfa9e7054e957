/*
 * Spring condition that matches only when the Spring Boot version starts with "1", letting
 * annotated configuration load just under Boot 1.x.
 */
package top.velvitor.common.rest.utils;

import org.springframework.boot.SpringBootVersion;
import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

public class SpringBoot1Condition implements Condition {

    /**
     * Read once when the class loads; it can be null, in which case the condition never matches.
     */
    private static final String SPRING_BOOT_VERSION = SpringBootVersion.getVersion();

    @Override
    public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
        return SPRING_BOOT_VERSION != null && SPRING_BOOT_VERSION.startsWith("1");
    }
}

/*
 * Spring finds this component by scanning and hands it the context, which it keeps in a static
 * field so code without injection can reach beans.
 */
package top.velvitor.common.spring.utils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Keeps the ApplicationContext, so static utils can look up beans.
 */
@Component
public class ApplicationContextRegister implements ApplicationContextAware {
    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        // The static getter returns null until Spring has called this once, and a later context
        // replaces the earlier one.
        applicationContext = context;
    }

    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }
}

/*
 * Keeps the autowire-capable bean factory of the Spring context, captured when Spring calls
 * setApplicationContext after creating the bean.
 */
package id.co.brivirex.config;

import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public final class AutowiringSpringBeanJobFactory implements ApplicationContextAware {

    /**
     * Marked transient, so Java serialization skips this field.
     */
    private transient AutowireCapableBeanFactory beanFactory;

    /**
     * {@inheritDoc }
     */
    @Override
    public void setApplicationContext(final ApplicationContext context) {
        beanFactory = context.getAutowireCapableBeanFactory();
    }
}

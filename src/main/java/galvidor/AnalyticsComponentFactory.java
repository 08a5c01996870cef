/*
 * Stateless factory whose shared INSTANCE builds the analytics component by passing the container
 * to AnalyticsConnectorRegistrar's registered lambda.
 */
package galvidor;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import components.DependencyContainer;
import components.InstanceFactory;

public final class AnalyticsComponentFactory implements InstanceFactory {
    public static final AnalyticsComponentFactory INSTANCE = new AnalyticsComponentFactory();

    @Override
    public final Object create(DependencyContainer container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}

/*
 * Rewraps each component a registrar returns: named ones build through TracedComponent, and
 * unnamed ones are copied over unchanged, with list order kept.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

public final class TracingRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList traced = new ArrayList();
        for (Component component : componentRegistrar.getComponents()) {
            String name = component.getName();
            // Without a name there is no label for a trace section, so the component is added as
            // it came.
            if (name != null) {
                TracedComponent decorated = new TracedComponent(name, component);
                component = component.withFactory(decorated);
            }
            traced.add(component);
        }
        return traced;
    }
}

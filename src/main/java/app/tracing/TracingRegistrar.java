package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import validation2.Component;
import validation2.ComponentRegistrarProcessor;

/**
 * Returns the registrar's components in their original order, wrapping each named one so its
 * creation is traced under that name.
 */
public final class TracingRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList traced = new ArrayList();
        for (Component component : componentRegistrar.getComponents()) {
            String name = component.a;
            // Unnamed components are passed through unchanged.
            if (name != null) {
                TracedComponent decorated = new TracedComponent(name, component);
                component = new Component(
                        name,
                        component.b,
                        component.c,
                        component.d,
                        component.e,
                        decorated,
                        component.g
                );
            }
            traced.add(component);
        }
        return traced;
    }
}

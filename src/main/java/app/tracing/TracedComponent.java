/*
 * Delegates creation of a Firebase component to that component's own factory while holding an
 * android.os.Trace section named after it.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

// Wraps a component's factory so that creating it shows up as a trace section.
public final class TracedComponent implements ComponentFactory {
  public final Component component;
  public final String name;

  public TracedComponent(String name, Component component) {
    this.name = name;
    this.component = component;
  }

  @Override
  public final Object create(ComponentContainer componentContainer) {
    try {
      Trace.beginSection(name);
      return component.getFactory().create(componentContainer);
    } finally {
      // This runs in finally, so the section closes even when the wrapped factory throws, and
      // begin and end calls stay paired.
      Trace.endSection();
    }
  }
}

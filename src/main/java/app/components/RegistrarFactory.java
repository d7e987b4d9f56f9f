/*
 * Creates a Firebase component by delegating to one of several registrar static factories, chosen
 * by the integer given at construction.
 */
package app.components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarFactory implements ComponentFactory {
    // Selects which registrar creates the component
    public final int kind;

    public RegistrarFactory(int i) {
        this.kind = i;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        int i = this.kind;
        if (i == 0) {
            return AbtRegistrar.a(componentContainer);
        }
        if (i == 1) {
            return ExecutorsRegistrar.h(componentContainer);
        }
        if (i == 2) {
            return ExecutorsRegistrar.a(componentContainer);
        }
        if (i == 3) {
            return ExecutorsRegistrar.f(componentContainer);
        }
        // Kind 5 goes to TransportRegistrar, 6 to FirebaseInstallationsRegistrar and 7 to
        // FirebaseMessagingRegistrar. Any other value, such as 9 or -1, falls through to
        // DefaultUserAgentPublisher.
        if (i != 4) {
            return i != 5 ? i != 6 ? i != 7 ? DefaultUserAgentPublisher.a(componentContainer) : FirebaseMessagingRegistrar.a(componentContainer) : FirebaseInstallationsRegistrar.a(componentContainer) : TransportRegistrar.a(componentContainer);
        }
        // Reached only for kind 4.
        return ExecutorsRegistrar.e(componentContainer);
    }
}

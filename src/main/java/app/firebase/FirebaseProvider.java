package app.firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

import app.components.ComponentInstanceFactory;
import app.storage.ContextualStringStore;

/**
 * Implements the Provider interface for three kinds of objects, selected by {@code kind}.
 *
 * <ul>
 *   <li>kind = 0: a {@link DataCollectionConfigStorage} for a {@link FirebaseApp}.</li>
 *   <li>kind = 1: the instance of a {@link Component}, created by its factory.</li>
 *   <li>any other kind: a {@link ContextualStringStore} for a Context and a String.</li>
 * </ul>
 */
public final class FirebaseProvider<T> implements Provider<T> {

    // ── State ─────────────────────────────────────────────────────────────

    public final int kind;

    // kind=0: Context       kind=1: Component       kind=2: Context
    public final Object firstArg;

    // kind=0: FirebaseApp   kind=1: ComponentRuntime   kind=2: String
    public final Object secondArg;

    // ── Constructors ──────────────────────────────────────────────────────

    public FirebaseProvider(Context context, String name) {
        // Always kind 2, which get() handles in its default branch, as it does every kind other
        // than 0 or 1.
        this.kind = 2;
        this.firstArg = context;
        this.secondArg = name;
    }

    /**
     * Parameters come as (secondArg, firstArg, kind), the reverse of field order. Swapping the
     * first two makes get() throw ClassCastException.
     */
    public FirebaseProvider(Object secondArg, Object firstArg, int kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    // ── Provider ──────────────────────────────────────────────────────────

    @Override
    public T get() {
        // No types are checked at construction, so a wrong argument fails only at these casts.
        // Each call builds a new object and nothing is cached.
        switch (kind) {
            // ── DataCollectionConfigStorage ───────────────────────────────
            case 0 -> {
                final Context             ctx = (Context)          firstArg;
                final FirebaseApp         app = (FirebaseApp)      secondArg;
                final Publisher pub = (Publisher) app.d_2.get(Publisher.class);
                return (T) new DataCollectionConfigStorage(
                        ctx,
                        app.getPersistenceKey(),
                        pub);
            }

            // ── Component instance ────────────────────────────────────────
            // Lets the component's factory create its instance from the runtime.
            case 1 -> {
                final Component<?>     component = (Component<?>)    firstArg;
                final ComponentRuntime runtime   = (ComponentRuntime) secondArg;
                // Each call hands the factory a fresh ComponentInstanceFactory that wraps this
                // component and runtime.
                return (T) component.f.create(new ComponentInstanceFactory(component, runtime));
            }

            // ── ContextualStringStore ─────────────────────────────────────
            default -> {
                final Context ctx      = (Context) firstArg;
                final String name      = (String)  secondArg;
                return (T) new ContextualStringStore(ctx, name);
            }
        }
    }
}

/*
 * Supplies SpottedsView from a SpottedsModule. get calls provideView on every request and rejects
 * a null result, while proxyProvideView calls it with no null check. create only wraps the module;
 * any per-activity caching of the instance happens outside this class.
 */
package com.app.spotted.dagger.modules;

import com.app.spotted.mvp.view.SpottedsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpottedsModule_ProvideViewFactory implements Factory<SpottedsView> {
    private final SpottedsModule module;

    public SpottedsModule_ProvideViewFactory(SpottedsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SpottedsView get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if provideView
        // returns null.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SpottedsView> create(SpottedsModule module) {
        return new SpottedsModule_ProvideViewFactory(module);
    }

    /** Proxies {@link SpottedsModule#provideView()}. */
    public static SpottedsView proxyProvideView(SpottedsModule instance) {
        return instance.provideView();
    }
}

/*
 * Declares one parameterless BaseView callback signalling that comments loaded.
 */
package com.app.spotted.mvp.view;

import com.app.spotted.base.BaseView;

public interface DetalhesSpottedView extends BaseView {

    void onComentariosLoaded();

}

package com.app.spotted.mvp.view;

import com.app.spotted.base.BaseView;

/**
 * Declares one parameterless BaseView callback signalling that a spotted was added.
 */
public interface NovoSpottedView extends BaseView {

    void onSpottedAdded();

}

package com.app.spotted.mvp.view;

import com.app.spotted.base.BaseView;
import com.app.spotted.mvp.model.Eventos.EventosResponse;

/**
 * Declares one BaseView callback that receives an EventosResponse when events load.
 */
public interface EventosView extends BaseView {

    void onEventosLoaded(EventosResponse response);

}

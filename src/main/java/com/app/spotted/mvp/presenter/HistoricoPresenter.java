/*
 * An empty class with a no-argument constructor and no state.
 */
package com.app.spotted.mvp.presenter;

public class HistoricoPresenter {

    public HistoricoPresenter(){

    }
}

package com.app.spotted.mvp.view;

import com.app.spotted.base.BaseView;
import com.app.spotted.mvp.model.User.UserResponse;

/**
 * Declares one BaseView callback that receives the UserResponse after login.
 */
public interface LoginView extends BaseView {

    void onUserLogged(UserResponse user);

}

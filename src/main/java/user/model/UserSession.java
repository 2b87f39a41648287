package user.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import gg.beltaza.presentation.create_password.CreatePasswordInput;

/**
 * The signed-in user and the guest's pending password. Declared in Java so that Kotlin callers
 * can use the getters both as functions and as properties; the other names callers use lead to
 * the same members.
 */
public interface UserSession {
    MutableLiveData<User> getViewModelStore();

    CreatePasswordInput getCreatePasswordInput();

    void setNotificationsEnabled(boolean enabled);

    default MutableLiveData<User> getUser() {
        return getViewModelStore();
    }

    default MutableLiveData<User> getCurrentUser() {
        return getViewModelStore();
    }

    default User currentUser() {
        return getViewModelStore().getValue();
    }

    default LiveData<User> currentUserLiveData() {
        return getViewModelStore();
    }

    default LiveData<User> userLiveData() {
        return getViewModelStore();
    }

    default LiveData<User> userData() {
        return getViewModelStore();
    }

    default CreatePasswordInput pendingAccount() {
        return getCreatePasswordInput();
    }

    default void setPasswordRequired(boolean required) {
        setNotificationsEnabled(required);
    }
}

/*
 * Holds the session's user and the pending password input. Every default method reads through
 * getUser or getCreatePasswordInput, so an implementation supplies three members and the aliases
 * follow.
 */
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
    MutableLiveData<User> getUser();

    CreatePasswordInput getCreatePasswordInput();

    void setPasswordRequired(boolean required);

    default MutableLiveData<User> getCurrentUser() {
        return getUser();
    }

    /**
     * Gives the LiveData's current value, which is null whenever it holds none.
     */
    default User currentUser() {
        return getUser().getValue();
    }

    /**
     * These aliases return the mutable object typed as LiveData, so callers using them cannot post
     * values without a cast.
     */
    default LiveData<User> currentUserLiveData() {
        return getUser();
    }

    default LiveData<User> userLiveData() {
        return getUser();
    }

    default LiveData<User> userData() {
        return getUser();
    }

    default CreatePasswordInput pendingAccount() {
        return getCreatePasswordInput();
    }
}

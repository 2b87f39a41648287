/*
 * Which login form is shown; submit and analytics event names follow it.
 */
package gg.beltaza.presentation.signin

enum class LoginScreenState {SignIn, SignUp }

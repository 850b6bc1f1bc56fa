package com.garlelio.chat.model.login;

import com.garlelio.chat.contract.LoginContract;

/**
 * Declares no members, so it compiles only while ILoginModel requires no methods without defaults.
 */
public class LoginModel implements LoginContract.ILoginModel {
}

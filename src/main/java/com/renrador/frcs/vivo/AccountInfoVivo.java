/*
 * Login data sent to Unity after a vivo account login.
 */
package com.renrador.frcs.vivo;

public class AccountInfoVivo {
    public String pf;
    public String pfKey;
    public String openID;
    public String niceName;
    public String accessToken;
    public String payToken;
}

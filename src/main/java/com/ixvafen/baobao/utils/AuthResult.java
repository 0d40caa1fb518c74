/*
 * Parses an Alipay authorisation reply map into its status and its result_code and auth_code
 * values. A null map leaves all three null.
 */
package com.ixvafen.baobao.utils;

import java.util.Map;

/**
 * Alipay's answer to an authorisation: its status, and in the result the result_code and
 * auth_code fields.
 */
public class AuthResult {
    private final String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> raw, boolean removeBrackets) {
        resultStatus = raw == null ? null : raw.get("resultStatus");
        String result = raw == null ? null : raw.get("result");
        if (result != null) {
            for (String pair : result.split("&")) {
                // The value is everything after the first '=', and a pair without one is taken
                // whole. With removeBrackets one quote is stripped from each end, so
                // result_code="200" gives 200.
                String value = pair.substring(pair.indexOf('=') + 1);
                if (removeBrackets) {
                    value = value.replaceAll("^\"|\"$", "");
                }
                // Keys are matched by prefix, so a later pair whose key starts the same way
                // overwrites the value. A key that never appears stays null.
                if (pair.startsWith("result_code")) {
                    resultCode = value;
                } else if (pair.startsWith("auth_code")) {
                    authCode = value;
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}

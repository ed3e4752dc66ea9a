// Stand-in for DivKit (com.yandex.div), which is not served here: the app's merged function
// (di/AppModuleLambda1, case 25) calls this R8-named DivKit lambda, the parsers' "do not convert"
// function, which hands the value back unchanged.
package com.yandex.div.internal.parser;

public final class JsonParsers {
    private JsonParsers() {
    }

    public static Object $r8$lambda$2ajJWxO49QEmo_pJ8zUGUBgnPh8(Object value) {
        return value;
    }
}

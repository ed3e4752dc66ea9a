/*
 * Parses a JSON config string into the reCAPTCHA key and a list of per-provider enforcement
 * states, storing both on this object and returning it for chaining. Any JSONException or
 * NullPointerException is wrapped through ParseExceptions with the input string attached.
 */
package unnamed;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecaptchaConfig implements RecaptchaConfigReader {

    public String recaptchaKey;
    public EnforcementStates enforcementStates;

    @Override
    public final RecaptchaConfigReader parseConfig(String str) throws ConfigParseException {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // The key goes through nullToEmpty, so the field is never null after a successful
            // parse.
            this.recaptchaKey = SharedUtil.nullToEmpty(jSONObject.optString("recaptchaKey"));
            // When the array key is absent, enforcementStates keeps whatever an earlier parse
            // stored.
            if (jSONObject.has("recaptchaEnforcementState")) {
                JSONArray optJSONArray = jSONObject.optJSONArray("recaptchaEnforcementState");
                EnforcementStates enforcementStates;
                // A null or empty array maps to the shared EMPTY value instead of a zero-length
                // list.
                if (optJSONArray == null || optJSONArray.length() == 0) {
                    int i = EnforcementStatesFactory.EMPTY_SIZE;
                    enforcementStates = EnforcementStates.EMPTY;
                } else {
                    Object[] providerEnforcementArr = new Object[4];
                    int i2 = 0;
                    int i3 = 0;
                    while (i2 < optJSONArray.length()) {
                        // getJSONObject throws JSONException for a non-object entry, which fails
                        // the whole parse through the catch below.
                        JSONObject jSONObject2 = optJSONArray.getJSONObject(i2);
                        ProviderEnforcement providerEnforcement;
                        if (jSONObject2 == null) {
                            providerEnforcement = new ProviderEnforcement(null, null);
                        } else {
                            providerEnforcement = new ProviderEnforcement(
                                    SharedUtil.nullToEmpty(jSONObject2.optString("provider")),
                                    SharedUtil.nullToEmpty(jSONObject2.optString("enforcementState")));
                        }
                        int length = providerEnforcementArr.length;
                        int i4 = i3 + 1;
                        // The buffer starts at 4 slots and is copied only when grow reports a
                        // larger size; with 5 entries, writing the fifth copies it to whatever
                        // size grow(4, 5) returns.
                        int growKeepingOrder = CapacityMath.grow(length, i4);
                        if (growKeepingOrder > length) {
                            providerEnforcementArr = Arrays.copyOf(providerEnforcementArr, growKeepingOrder);
                        }
                        providerEnforcementArr[i3] = providerEnforcement;
                        i2++;
                        i3 = i4;
                    }
                    // i3 equals the number of entries written, telling the factory how many
                    // leading slots of the buffer are valid.
                    enforcementStates = EnforcementStatesFactory.create(i3, providerEnforcementArr);
                }
                this.enforcementStates = enforcementStates;
                return this;
            }
            return this;
        } catch (JSONException | NullPointerException e) {
            throw ParseExceptions.wrap(e, "dga", str);
        }
    }
}

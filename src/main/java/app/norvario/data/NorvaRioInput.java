/*
 * Immutable holder of an access token and an intent name, both nullable, with value-based equals,
 * hashCode and toString.
 */
package app.norvario.data;

import kotlin.jvm.internal.Intrinsics;

public final class NorvaRioInput {
    public final String accessToken;
    public final String intentName;

    public NorvaRioInput(String accessToken, String intentName) {
        this.accessToken = accessToken;
        this.intentName = intentName;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getIntentName() {
        return this.intentName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NorvaRioInput)) {
            return false;
        }
        NorvaRioInput norvaRioInput = (NorvaRioInput) other;
        // areEqual treats two null tokens as equal.
        if (!Intrinsics.areEqual(this.accessToken, norvaRioInput.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intentName, norvaRioInput.intentName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.accessToken;
        // Null fields count as 0. For example, when both are null the hash is 31*0 + 0 = 0.
        int result = 31 * (str == null ? 0 : str.hashCode());
        String str2 = this.intentName;
        return result + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The printed label is NorvaRioInputData rather than the class name.
        return "NorvaRioInputData(accessToken=" + this.accessToken + ", intentName=" + this.intentName + ")";
    }
}

/*
 * Sets the attestation challenge on a KeyGenParameterSpec.Builder and returns the builder that
 * call yields; the seed arithmetic afterwards never changes that result.
 */
package com.tortazo.threatmetrix.runtime;

import android.security.keystore.KeyGenParameterSpec;

public class AttestationBuilder {

    private AttestationBuilder() {
    }

    public static int seedOne = 1, seedTwo = 2, stateCheck;


    public static KeyGenParameterSpec.Builder withAttestationChallenge(KeyGenParameterSpec.Builder builder, byte[] nonce) {
        KeyGenParameterSpec.Builder result;
        try {
            // The nonce becomes the challenge placed in the generated key's attestation
            // certificate; exceptions from the platform call propagate unchanged.
            result = builder.setAttestationChallenge(nonce);
        } catch (Exception exception) {
            throw exception;
        }

        int varResult = (getSeedValue() + seedOne) * getSeedValue() % seedTwo;
        if (varResult != stateCheck) {
            stateCheck = 81;
        }

        return result;
    }

    public static int getSeedValue() {
        return 50;
    }
}

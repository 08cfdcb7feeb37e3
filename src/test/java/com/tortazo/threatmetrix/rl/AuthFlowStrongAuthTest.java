package com.tortazo.threatmetrix.rl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.tortazo.threatmetrix.runtime.TMXStrongAuth;
import com.tortazo.threatmetrix.runtime.TMXStrongAuth.AuthMethod;
import com.tortazo.threatmetrix.runtime.TMXStrongAuth.AuthParamResult;
import com.tortazo.threatmetrix.runtime.TMXStrongAuth.AuthResult;
import com.tortazo.threatmetrix.runtime.TMXStrongAuth.AuthenticationStatus;

import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The key store type, digest and algorithm names are encoded literals that decode to "" in this tree,
// so key storage and digests are unavailable: the results below are what the code gives in that state.
@RunWith(RobolectricTestRunner.class)
public class AuthFlowStrongAuthTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AuthFlow flow = new AuthFlow();
    private final List<String> prompts = new ArrayList<>();

    private TMXStrongAuth.StrongAuthCallback answering(AuthenticationStatus status) {
        return (ctx, prompt, action) -> {
            prompts.add(prompt + "|" + action);
            return status;
        };
    }

    private AuthParamResult stepUp(AuthMethod method, TMXStrongAuth.StrongAuthCallback callback, PrivateKey key) {
        List<AuthParamResult> out = new ArrayList<>();
        flow.runStrongAuth(context, method, "prompt", "login", "user@example.com", new byte[]{1, 2}, callback, true, key, 7L, out);
        return out.get(0);
    }

    @Test
    public void registerStepUpDeregisterRunThroughTheHelperAndTheAppCallback() throws Exception {
        List<AuthParamResult> out = new ArrayList<>();
        flow.addAuthResult(context, "prompt", "register", "User@Example.com", new byte[]{3}, answering(AuthenticationStatus.TMX_STRONG_AUTH_OK), out);
        flow.addAuthParam("User@Example.com", out);
        assertEquals(AuthResult.REGISTRATION_FAILED, out.get(0).result);
        assertNull(out.get(0).value);
        assertEquals(AuthResult.DEREGISTRATION_FAILED, out.get(1).result);

        PrivateKey key = KeyPairGenerator.getInstance("EC").generateKeyPair().getPrivate();
        assertEquals(AuthResult.STEPUP_CANCELLED, stepUp(AuthMethod.TMX_DEVICE_PRESENCE, answering(AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED), key).result);
        assertEquals(AuthResult.NOT_SUPPORTED, stepUp(AuthMethod.TMX_DEVICE_PRESENCE, answering(AuthenticationStatus.TMX_STRONG_AUTH_OK), key).result);
        assertEquals(List.of("prompt|login", "prompt|login"), prompts);
    }

    @Test
    public void missingInputsAndUnusableAnswersGiveTheirOwnResults() {
        List<AuthParamResult> out = new ArrayList<>();
        flow.addAuthResult(context, "prompt", "register", "", new byte[0], answering(AuthenticationStatus.TMX_STRONG_AUTH_OK), out);
        flow.addAuthParam(null, out);
        assertEquals(AuthResult.MISSING_PARAMETER, out.get(0).result);
        assertEquals(AuthResult.MISSING_PARAMETER, out.get(1).result);

        assertEquals(AuthResult.MISSING_FUNCTION, stepUp(null, answering(AuthenticationStatus.TMX_STRONG_AUTH_OK), null).result);
        assertEquals(AuthResult.CONTEXT_NOT_FOUND, stepUp(AuthMethod.TMX_USER_PRESENCE, answering(AuthenticationStatus.TMX_STRONG_AUTH_OK), null).result);
        assertEquals(AuthResult.CONTEXT_NOT_FOUND, stepUp(AuthMethod.TMX_DEVICE_PRESENCE, answering(AuthenticationStatus.TMX_STRONG_AUTH_OK), null).result);
        // no callback, or a callback without an answer: user presence is not possible
        assertEquals(AuthResult.NOT_SUPPORTED, stepUp(AuthMethod.TMX_DEVICE_PRESENCE, null, null).result);
        assertEquals(AuthResult.NOT_SUPPORTED, stepUp(AuthMethod.TMX_DEVICE_PRESENCE, answering(null), null).result);
    }

    @Test
    public void aDerSetOrdersItsElementsByUnsignedBytes() {
        // a context-tagged [0] element (0xA0) sorts after an OCTET STRING (0x04) in DER SET OF
        byte[] tagged = DerEncoder.encodeWithClassAndTag(Collections.emptyList(), (byte) 2, (byte) 0);
        byte[] octets = DerEncoder.encodeOctetString(new byte[]{7});
        byte[] set = DerEncoder.toDer(new LinkedHashSet<Object>(List.of(tagged, octets)));
        assertArrayEquals(new byte[]{0x31, 5, 0x04, 1, 7, (byte) 0xA0, 0}, set);
    }
}

package app.cardinal.crypto;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.Test;

public class AesCipherTest {
    @Test
    public void recipeDecryptsWithItsOwnKeyIvAndAad() throws Exception {
        byte[] aad = "recipe-aad".getBytes(StandardCharsets.UTF_8);
        JSONObject recipe = AesCipher.cipherHelper.encrypt("card 4111".getBytes(StandardCharsets.UTF_8), aad);

        JSONObject value = recipe.getJSONObject("value");
        Base64.Decoder mime = Base64.getMimeDecoder();
        assertEquals("card 4111", AesCipher.cipherHelper.decrypt(mime.decode(value.getString("ct")),
                mime.decode(recipe.getString("key")), mime.decode(value.getString("iv")), mime.decode(value.getString("adata"))));
    }
}

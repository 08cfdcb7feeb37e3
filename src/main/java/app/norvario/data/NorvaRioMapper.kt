package app.norvario.data;

import com.google.gson.Gson;
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiResponse;
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData;

import kotlin.jvm.internal.Intrinsics;

public final class NorvaRioMapperKt {
    // Converts by serializing the response to JSON and reading it back as TokenToCodeData.
    public static final TokenToCodeData toNorvaRioData(TokenToCodeApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        Gson gson = new Gson();
        // Fields are matched by their JSON names, so a field present in only one of the two
        // classes comes through as its default value.
        Object fromJson = gson.fromJson(gson.toJson(response), TokenToCodeData.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(gson.toJso\u2026enToCodeData::class.java)");
        return (TokenToCodeData) fromJson;
    }
}

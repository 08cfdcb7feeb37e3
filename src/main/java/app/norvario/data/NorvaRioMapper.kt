package app.norvario.data;

import com.google.gson.Gson;
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiResponse;
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData;

// Converts by serializing the response to JSON and reading it back as TokenToCodeData.
fun TokenToCodeApiResponse.toNorvaRioData(): TokenToCodeData {
    val gson = Gson()
    // Fields are matched by their JSON names, so a field present in only one of the two
    // classes comes through as its default value.
    return gson.fromJson(gson.toJson(this), TokenToCodeData::class.java)
}

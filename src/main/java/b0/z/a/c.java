package b0.z.a;

import b0.h;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import m.j.h.e;
import m.j.h.l_2;
import m.j.h.w_2;

import y.e0;

public final class c<T> implements h<e0, T> {
    public final e a;
    public final w_2<T> b;

    public c(e gson, w_2<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override
    public T a(e0 value) throws IOException {
        JsonReader jsonReader = a.p(value.c());
        try {
            T result = b.c(jsonReader);
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new l_2("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}

package b0.z.a;

import b0.h;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import m.j.h.e;
import m.j.h.w_2;

import y.c0;
import y.x_2;

import z.f;

public final class b<T> implements h<T, c0> {
    public static final x_2 a = x_2.e("application/json; charset=UTF-8");
    public static final Charset b = Charset.forName("UTF-8");

    public final e c;
    public final w_2<T> d;

    public b(e gson, w_2<T> adapter) {
        this.c = gson;
        this.d = adapter;
    }

    @Override
    public c0 a(T value) throws IOException {
        f buffer = new f();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.A(), b);
        JsonWriter jsonWriter = c.q(writer);
        d.e(jsonWriter, value);
        jsonWriter.close();
        return c0.c(a, buffer.E());
    }
}

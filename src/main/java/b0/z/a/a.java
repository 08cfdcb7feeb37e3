package b0.z.a;

import b0.h;
import b0.u_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import m.j.h.e;
import m.j.h.w_2;

import y.c0;
import y.e0;

public final class a extends h.a {
    public static a f() {
        return g(new e());
    }

    public static a g(e gson) {
        Objects.requireNonNull(gson, "gson == null");
        return new a(gson);
    }

    public final e a_4;

    public a(e gson) {
        this.a_4 = gson;
    }

    @Override
    public h<?, c0> c(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, u_2 retrofit) {
        w_2<?> adapter = a_4.l(m.j.h.a0.a.get(type));
        return new b<>(a_4, adapter);
    }

    @Override
    public h<e0, ?> d(Type type, Annotation[] annotations, u_2 retrofit) {
        w_2<?> adapter = a_4.l(m.j.h.a0.a.get(type));
        return new c<>(a_4, adapter);
    }
}

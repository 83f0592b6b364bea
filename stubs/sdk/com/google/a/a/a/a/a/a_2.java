// Stand-in for the shrunk name of the desugar runtime's ThrowableExtension (no registry serves it).
package com.google.a.a.a.a.a;

public final class a_2 {
    public static void a(Throwable t) {
        t.printStackTrace();
    }
}

// Stand-in for the letter-avatar library's colour list.
package com.a.a.a;

import java.util.List;
import java.util.Random;

public class a {
    /** A set of distinct colours, dark enough for a white letter. */
    public static final a b = new a(List.of(0xFFD32F2F, 0xFF7B1FA2, 0xFF303F9F, 0xFF0277BD, 0xFF00796B, 0xFF388E3C, 0xFFE64A19, 0xFF5D4037, 0xFF455A64));

    private final List<Integer> colors;
    private final Random random = new Random();

    private a(List<Integer> colors) {
        this.colors = colors;
    }

    /** A colour picked at random. */
    public int a() {
        return colors.get(random.nextInt(colors.size()));
    }
}

/*
 * Holds the identifier of a single XML resource as a compile-time constant.
 */
package com.elvalio.baseui;

public final class R$xml {
    public static final int album_camera_provider = 2132017152;
}

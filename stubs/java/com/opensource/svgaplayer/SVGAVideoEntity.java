// Stand-in for com.opensource.svgaplayer.SVGAVideoEntity of SVGAPlayer-Android (not served by Maven
// Central): what SVGAParser read of an animation, that is its canvas size, frame rate and frame
// count. Its images and shapes are not kept, since the stand-in does not render them.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    final float width;
    final float height;
    final int fps;
    final int frames;

    SVGAVideoEntity(float width, float height, int fps, int frames) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.frames = frames;
    }
}

package com.liaoinstan.springview.b;

/** Stand-in for com.liaoinstan:springview's base header (minified name f_2): see DragHandler. */
public abstract class f_2 extends DragHandler {
}

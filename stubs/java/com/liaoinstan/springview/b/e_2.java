package com.liaoinstan.springview.b;

/** Stand-in for com.liaoinstan:springview's base footer (minified name e_2): see DragHandler. */
public abstract class e_2 extends DragHandler {
}

package com.youth.banner;

/** Stand-in for Banner 1.x's Transformer under the minified name d_2. */
public class d_2 extends Transformer {
}

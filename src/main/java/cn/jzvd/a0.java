package cn.jzvd;

/**
 * Three consecutive int constants, 101 to 103, added to whatever z declares.
 */
public interface a0 extends z {

    //------------------------常量值------------------------

    int n = 101;

    int o = 102;

    int p = 103;
}

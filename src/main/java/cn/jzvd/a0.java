package cn.jzvd;

/**
 * Three consecutive int constants, 101 to 103, added to what JZUserAction declares.
 */
public interface a0 extends JZUserAction {

    //------------------------常量值------------------------

    int n = 101;

    int o = 102;

    int p = 103;
}

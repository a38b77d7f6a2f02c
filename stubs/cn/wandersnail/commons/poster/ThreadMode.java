// Stand-in for wandersnail commons (cn.wandersnail.commons), which no registry serves: only the members this project calls.
package cn.wandersnail.commons.poster;

public enum ThreadMode {
    /** The main (UI) thread. */
    MAIN
}

// Stand-in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: only the members this project calls.
package me.goldze.mvvmhabit.binding.command;

/** A data-binding callback without argument. */
public interface BindingAction {
    void call();
}

// Stand-in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: only the members this project calls.
package me.goldze.mvvmhabit.base;

/** The data layer of a BaseViewModel; onCleared runs when its view model is cleared. */
public class BaseModel {
    public BaseModel() {
    }

    public void onCleared() {
    }
}

/*
 * Declares an empty open class that other classes may extend; it has no members or state.
 */
package com.elmemex.mvvm.http

open class BaseRepository

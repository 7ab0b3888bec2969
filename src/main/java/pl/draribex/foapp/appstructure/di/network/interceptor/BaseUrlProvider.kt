/*
 * Declares an empty interface with no members, which types may implement.
 */
package pl.draribex.foapp.appstructure.di.network.interceptor

interface BaseUrlProvider

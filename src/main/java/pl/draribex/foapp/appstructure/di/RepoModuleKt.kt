package pl.draribex.foapp.appstructure.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Passing false for createdAtStart means definitions in this module are built when first
 * requested, not when Koin starts.
 */
val repoModule: Module = module(false, RepoModuleDeclaration)

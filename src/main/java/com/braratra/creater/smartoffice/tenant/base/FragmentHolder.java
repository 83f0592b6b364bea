/*
 * Only keeps a reference to a fragment and has no behavior.
 */
package com.braratra.creater.smartoffice.tenant.base;

/**
 * 持有Fragment对象；
 */
class FragmentHolder {
  final LLFragmentBase fragment;

  FragmentHolder(LLFragmentBase fragment) {
    this.fragment = fragment;
  }
}

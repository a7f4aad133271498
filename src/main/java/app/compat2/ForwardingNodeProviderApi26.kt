package app.compat2

import app.compat2.CompatWrapper

/** The node provider used from API 26 on; it forwards the same calls as ForwardingNodeProvider. */
class ForwardingNodeProviderApi26(compat: CompatWrapper) : ForwardingNodeProvider(compat)

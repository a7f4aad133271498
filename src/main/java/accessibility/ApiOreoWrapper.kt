package accessibility

import app.compat2.CompatWrapper

/** The node provider used from API 26 on; it forwards the same calls as LegacyWrapper. */
class ApiOreoWrapper(compat: CompatWrapper) : LegacyWrapper(compat)

#!/usr/bin/env python3
"""Completes the R classes of the support-library packages (linked from the app's table, since their res clash with
androidx's): a name that androidx dropped or renamed gets the value of the library's R.txt for styleable indexes, and
otherwise 0 (no resource), so that the library's classes load. Args: r-src dir, unpacked AARs dir."""
import os, re, sys

r_src, aars = sys.argv[1], sys.argv[2]
for d in sorted(os.listdir(aars)):
    if not (d.startswith('com.android.support.') or d.startswith('android.arch.')):
        continue
    manifest = open(os.path.join(aars, d, 'AndroidManifest.xml')).read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    r_java = os.path.join(r_src, *package.split('.'), 'R.java')
    r_txt = os.path.join(aars, d, 'R.txt')
    if not (os.path.exists(r_java) and os.path.exists(r_txt)):
        continue
    source = open(r_java).read()
    missing = {}
    for line in open(r_txt):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        if re.search(r'public static (final )?int(\[\])? ' + name + r'\s*=', source):
            continue
        if kind == 'int[]':
            value = 'new int[0]'
        elif rtype != 'styleable':
            value = '0'
        missing.setdefault(rtype, []).append('    public static %s %s = %s;' % (kind, name, value.strip()))
    for rtype, fields in missing.items():
        head = 'public static final class %s {' % rtype
        if head in source:
            source = source.replace(head, head + '\n' + '\n'.join(fields), 1)
        else:
            source = source.rstrip()[:-1] + '  ' + head + '\n' + '\n'.join(fields) + '\n  }\n}\n'
    open(r_java, 'w').write(source)

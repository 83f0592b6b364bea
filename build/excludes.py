#!/usr/bin/env python3
"""Finds the source files that don't compile yet and writes them into pom.xml's exclusion list.

Run from the project's root after `mvn generate-sources` (which makes R and unpacks the AARs):
javac compiles every file; those with errors are left out and the rest compiled again, until
what is left compiles. The list lands between <!--EXCLUDES--> markers in pom.xml.
"""
import glob, os, re, subprocess, sys, tempfile

cp_file = tempfile.mktemp()
subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.includeScope=provided',
                '-Dmdep.outputFile=' + cp_file], check=True)
jars = [j for j in open(cp_file).read().strip().split(':') if j.endswith('.jar')]
jars += glob.glob('target/aar/*/classes.jar') + glob.glob('target/aar/*/libs/*.jar')
roots = ['src/main/java', 'stubs/sdk', 'target/generated-sources/r']
files = sorted(os.path.join(r, f) for root in roots for r, _, fs in os.walk(root) for f in fs if f.endswith('.java'))
keep_out = {'src/main/java/com/google/zxing/f/c/e.java'}  # zxing's own mask helper, also in the zxing jar
excluded = set(keep_out)
out = tempfile.mkdtemp()
while True:
    todo = [f for f in files if f not in excluded]
    listing = os.path.join(out, 'files')
    open(listing, 'w').write('\n'.join(todo))
    r = subprocess.run(['javac', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '100000',
                        '-d', os.path.join(out, 'classes'), '-cp', ':'.join(jars), '@' + listing],
                       capture_output=True, text=True)
    bad = {os.path.relpath(m) for m in re.findall(r'^(\S+\.java):\d+: error:', r.stderr, re.M)}
    if r.returncode == 0:
        break
    if not bad:
        sys.exit(r.stderr)
    excluded |= bad
    print(f'{len(bad)} more files left out ({len(excluded)} in all)', file=sys.stderr)
src_excl = sorted(os.path.relpath(f, 'src/main/java') for f in excluded if f.startswith('src/main/java/'))
other = sorted(f for f in excluded if not f.startswith('src/main/java/'))
if other:
    sys.exit('files outside src/main/java do not compile: ' + ' '.join(other))
pom = open('pom.xml').read()
# Maven reads '$$' in the pom as '$': '?' stands for each '$' of a file name.
body = ''.join(f'            <exclude>{f.replace("$", "?")}</exclude>\n' for f in src_excl)
pom = re.sub(r'(<!--EXCLUDES-->\n).*?(\s*</excludes>)', lambda m: m.group(1) + body.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(f'{len(src_excl)} of {len(files)} files left out of the build')
